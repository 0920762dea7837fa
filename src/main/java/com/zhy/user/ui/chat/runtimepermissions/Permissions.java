package com.zhy.user.ui.chat.runtimepermissions;

/**
 * Possible permission states
 */
 enum Permissions {
    /** Permission granted */
    GRANTED,

    /** Permission denied */
    DENIED,

    /** Permission not found */
    NOT_FOUND
}
