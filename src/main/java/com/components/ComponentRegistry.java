package com.components;

/**
 * Named only by com.welnofen.ClassRegistry's keep-list.
 */
public class ComponentRegistry {
}
