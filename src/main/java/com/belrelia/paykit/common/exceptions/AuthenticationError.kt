package com.belrelia.paykit.common.exceptions

/**
 * Indicates an error during authentication.
 */
class AuthenticationError : Exception("Authentication error")
