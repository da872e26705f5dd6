package com.altato.net.bean;

/**
 * A goods row of the search answers: the fields of a list's goods row.
 */
public class SearchSouSuo_Bean extends ProduceModel {
}
