/*
 * Contract for values in a small script interpreter: conversion to boolean, number and string,
 * iteration, method calls by name with a scope and an argument list, and unwrap. Shared constants
 * cover the control markers, the booleans, null, undefined and the empty string.
 */
package ir.tapsell.plus;

import java.util.ArrayList;
import java.util.Iterator;

public interface ScriptValue {
    /**
     * break, continue and return are all ScriptControl instances, told apart only by the label
     * each one carries.
     */
    public static final ScriptControl breakValue = new ScriptControl("break");
    public static final ScriptControl continueValue = new ScriptControl("continue");
    public static final ScriptBoolean falseValue = new ScriptBoolean(Boolean.FALSE);
    public static final ScriptNull nullValue = new ScriptNull();
    public static final ScriptString emptyString = new ScriptString("");
    public static final ScriptUndefined undefinedValue = new ScriptUndefined();
    public static final ScriptControl returnValue = new ScriptControl("return");
    public static final ScriptBoolean trueValue = new ScriptBoolean(Boolean.TRUE);

    ScriptValue callMethod(String name, ScriptScope scope, ArrayList args);

    Boolean booleanValue();

    Double numberValue();

    Iterator iterator();

    String stringValue();

    ScriptValue unwrap();
}
