package com.stream.drakorindoawet.models;

import java.io.Serializable;

public class CategoryType implements Serializable {

    public int tid = -1;
    public String name = "";

}
