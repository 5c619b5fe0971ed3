package com.service;

/**
 * Named only by com.welnofen.ClassRegistry's keep-list.
 */
public class Service {
}
