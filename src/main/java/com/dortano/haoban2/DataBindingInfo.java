/*
 * Declares an empty public class with no fields, methods or explicit constructors.
 */
package com.dortano.haoban2;

public class DataBindingInfo {

}
