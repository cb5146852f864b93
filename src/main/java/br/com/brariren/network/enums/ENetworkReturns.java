package br.com.brariren.network.enums;

/**
 * Return states for network operations; INVALID_PARAMETER and UNAVAILABLE_PARAMETER share the same
 * comment.
 */
public enum ENetworkReturns {
    /* 成功 */
    SUCCESS,
    /* 无此权限 */
    NO_PERMISSION,
    /* 无效参数 */
    INVALID_PARAMETER,
    /* 方法不可用 */
    METHOD_UNAVAILABLE,
    /* 无效参数 */
    UNAVAILABLE_PARAMETER,
    /* 网络执行失败 */
    NETWORK_EXECUTE_FAIL,
    /* 服务不可用 */
    SERVICE_UNAVAILABLE,

    /* 白名单模式时不支持 */
    NO_SUPPORT_WHITELIST_MODE,
    /* 已经处于白名单模式 */
    ERR_ALREADY_WHITELIST_MODE,
    /* 不处于白名单模式 */
    ERR_NOT_WHITELIST_MODE,
    /* 已经处于定制白名单模式 */
    ERR_ALREADY_CUS_WHITELIST_MODE,
    /* 不处于定制白名单模式 */
    ERR_NOT_CUS_WHITELIST_MODE,
    /* 其他错误 */
    GENERIC_ERROR,
}
