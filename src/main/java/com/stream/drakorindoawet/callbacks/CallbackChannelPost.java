/*
 * Holds a status, a total count that stays -1 until set, and a list of PostNextPreviuos items.
 */
package com.stream.drakorindoawet.callbacks;

import com.stream.drakorindoawet.models.PostNextPreviuos;

import java.util.ArrayList;
import java.util.List;

public class CallbackChannelPost {

    public String status = "";

    public int count_total = -1;

    public List<PostNextPreviuos> posts_next_previous = new ArrayList<>();

}
