package unnamed;

/**
 * Declares pool operations to acquire, offer, release, peek at and flush items.
 */
public interface ObjectPool {
	public Object acquire();
	public void offer(Object item);
	public void release();
	public Object peek();
	public void flush();
}
