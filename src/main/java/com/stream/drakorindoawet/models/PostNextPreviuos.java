package com.stream.drakorindoawet.models;

/**
 * The episode shown and its neighbours within the category; an absent neighbour has id 0 and an
 * empty value.
 */
public class PostNextPreviuos {

    public int current_id = 0;
    public String current_value = "";
    public int previous_id = 0;
    public String previous_value = "";
    public int next_id = 0;
    public String next_value = "";

    public int getCurrent_id() { return current_id; }
    public String getCurrent_value() { return current_value; }
    public int getPrevious_id() { return previous_id; }
    public String getPrevious_value() { return previous_value; }
    public int getNext_id() { return next_id; }
    public String getNext_value() { return next_value; }

}
