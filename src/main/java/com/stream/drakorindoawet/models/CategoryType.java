/*
 * Holds a single category type name, empty until set.
 */
package com.stream.drakorindoawet.models;

public class CategoryType {

    public String name = "";

}
