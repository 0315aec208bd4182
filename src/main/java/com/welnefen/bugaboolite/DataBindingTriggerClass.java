/*
 * Declares an empty public class with no fields or methods.
 */
package com.welnefen.bugaboolite;

public class DataBindingTriggerClass {};
