/*
 * Holds a status, a total count that stays -1 until set, and a list of genres.
 */
package com.stream.drakorindoawet.callbacks;

import com.stream.drakorindoawet.models.Genre;

import java.util.ArrayList;
import java.util.List;

public class CallbackGenre {

    public String status = "";

    public int count_total = -1;

    public List<Genre> genre = new ArrayList<>();

}
