/*
 * Empty public class in the adapter package; it declares no fields or methods.
 */
package app.adapter;

public class AdapterEntry {
}
