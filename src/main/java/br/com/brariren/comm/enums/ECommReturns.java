package br.com.brariren.comm.enums;

/**
 * 通信操作返回值定义
 */
public enum ECommReturns {
	/** 操作取消 */
	COMM_ERR_CANCEL,
	/** 通讯初始化错误 */
	COMM_ERR_CONNECT,

	/** 通讯关闭错误 */
	COMM_ERR_DISCONNECT,

	/** HTTP包收发错误 */
	COMM_ERR_HTTP_GET,
	/**
	 * Both the GET and POST constants share the HTTP send and receive error description above.
	 */
	COMM_ERR_HTTP_POST,
	/** 通讯加密，密钥管理错误 */
	COMM_ERR_KEY_MANAGEMENT,

	/** 通讯包收发错误 */
	COMM_ERR_RECV,
	/**
	 * Both RECV and SEND share the packet send and receive error description above.
	 */
	COMM_ERR_SEND,

	/** 设备连接错误 */
	DEVICES_ERR_CONNECT,
	/** 设备类型不支持 */
	DEVICES_ERR_NO_SUPPORT,
	/** 空指针 */
	DEVICES_ERR_NULL_POINT,
	/** 未知错误 */
	DEVICES_ERR_UNEXPECTED,

	GENERIC_ERROR,
	/** 参数错误 */
	INVALID_PARAMETER,
	/** 硬件未初始化，状态无法执行该操作 */
	METHOD_UNAVAILABLE,
	/** 无权限，未开通相应服务 */
	NO_PERMISSION,
	/** 服务不可用，连接失败，连接断开 */
	SERVICE_UNAVAILABLE,

	/** 成功 */
	SUCCESS,
	/** 参数无法提供 */
	UNAVAILABLE_PARAMETER
}
