/*
 * Nests the EntryIconCategory enum, referred to as Category.EntryIconCategory.
 */
package com.alrelio.lyracss.basecomponent.beans;

/** Entry categories of the report rows. */
public class Category {

    public enum EntryIconCategory {
    }
}
