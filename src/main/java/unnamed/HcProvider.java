/*
 * Registers DataModel's Kotlin class at priority 2. Each time factory() is asked, it calls
 * ProviderFactory.create().
 */
package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class HcProvider implements ProviderSpec {
    @Override
    public int priority() {
        return 2;
    }

    @Override
    public KClass type() {
        return Reflection.getOrCreateKotlinClass(DataModel.class);
    }

    @Override
    public ProviderBuilder.Factory factory() {
        return ProviderFactory.create();
    }
}
