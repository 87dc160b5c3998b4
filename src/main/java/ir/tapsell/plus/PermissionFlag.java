/*
 * Single-constant enum. Its one value carries no data or behavior.
 */
package ir.tapsell.plus;

public enum PermissionFlag {
    I_HAVE_PERMISSION_TO_USE_RESTRICTED_APIS
}
