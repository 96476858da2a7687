/*
 * Generic save, delete, update, put and find contract over one entity type T.
 */
package com.cyvonia.galsazo.emc.service;

public interface IBaseService<T> {
    void save(T object);
    boolean delete(T o);
    boolean update(T object);
    void put(T o);
    T find(T object);

}
