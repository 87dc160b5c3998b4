/*
 * Abstract message base that adds nothing to AbstractMessageSupport.
 */
package ir.tapsell.plus;

public abstract class BaseMessage extends AbstractMessageSupport {}
