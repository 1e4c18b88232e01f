/*
 * Contract for a factory that builds a MainDispatcher from the list of all factories and reports
 * an error hint and a load priority.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

public interface DispatcherFactory2 {

    /**
     * Create a new dispatcher
     */
    MainDispatcher createDispatcher(List allFactories)
        throws IllegalAccessException, InstantiationException,
                NoSuchMethodException, InvocationTargetException;

    String hintOnError();

    int getLoadPriority();

}
