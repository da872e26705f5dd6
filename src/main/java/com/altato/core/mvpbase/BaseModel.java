package com.altato.core.mvpbase;

/**
 * Marker for the model side of an MVP screen.
 */
public interface BaseModel {
}
