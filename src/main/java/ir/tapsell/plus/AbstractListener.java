/*
 * Empty abstract base that implements s01 and adds no members.
 */
package ir.tapsell.plus;

public abstract class AbstractListener implements s01 {
}
