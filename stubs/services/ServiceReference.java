// Stand-in for a Play services measurement service reference.
package services;

public class ServiceReference {
    public Object service;
}
