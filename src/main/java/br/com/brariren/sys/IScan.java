package br.com.brariren.sys;

import com.selravel.transireservice.IScanCallback;

/**
 * Scanner lifecycle. All methods report failure by throwing SysException, so callers need a catch
 * even when open returns false.
 */
public interface IScan {

    /**
     * 打开扫码枪
     *
     * @return 是否打开成功
     */
    boolean open() throws SysException;

    /**
     * 扫码
     *
     * @throws SysException
     */
    void start(IScanCallback callback) throws SysException;

    /**
     * 停止扫码
     *
     * @throws SysException
     */
    void stop() throws SysException;

    /**
     * 关闭扫码枪
     *
     * @throws SysException
     */
    void close() throws SysException;
}
