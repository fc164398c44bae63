/*
 * Holds a status, a total count that stays -1 until set, and a list of category types.
 */
package com.stream.drakorindoawet.callbacks;

import com.stream.drakorindoawet.models.CategoryType;

import java.util.ArrayList;
import java.util.List;

public class CallbackCategoryType {

    public String status = "";

    public int count_total = -1;

    public List<CategoryType> category_type = new ArrayList<>();

}
