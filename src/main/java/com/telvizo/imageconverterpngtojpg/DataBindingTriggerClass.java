package com.telvizo.imageconverterpngtojpg;

/**
 * Empty placeholder class for data binding code generation in this package.
 */
public class DataBindingTriggerClass {
}
