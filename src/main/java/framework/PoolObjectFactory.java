package framework;

/**
 * Creates the objects of type T that a pool hands out.
 */
public interface PoolObjectFactory<T> {
public T createObject();
}
