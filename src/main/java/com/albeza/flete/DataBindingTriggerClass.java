/*
 * Empty class with no fields or methods, so it holds no behavior.
 */
package com.albeza.flete;

public class DataBindingTriggerClass {
}
