package com.services;

/**
 * Named only by com.welnofen.ClassRegistry's keep-list.
 */
public class ServiceRegistry {
}
