/*
 * Pairs a genre name with its category count, both starting empty.
 */
package com.stream.drakorindoawet.models;

public class Genre {

    public String genre_name = "";
    public int count_category = 0;

}
