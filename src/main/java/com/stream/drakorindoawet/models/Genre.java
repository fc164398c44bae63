package com.stream.drakorindoawet.models;

import java.io.Serializable;

public class Genre implements Serializable {

    public int gid = -1;
    public String genre_name = "";
    public int count_category = 0;

}
