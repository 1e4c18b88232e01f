/*
 * Checks by reflection that every static int in the id tables equals the field of the same name in
 * the app's generated R class for that resource type. It then checks that Resources reports that
 * id's type and entry name as the table's type and field name. Names the build does not define,
 * and resources that cannot be resolved in the default configuration, are skipped. Only fully
 * checked fields are counted.
 */
package mm.cws.telenor.app

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Modifier

/** The code's numeric id tables must name, at run time, the resources the build defines under those names. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ResourceIdTablesTest {
    /**
     * Keys are resource type names, each naming the inner class of R that the tables listed under
     * it are compared with.
     */
    private val tables = mapOf(
        "string" to listOf(unnamed.StringResourceIds::class.java, unnamed.StringRes::class.java),
        "id" to listOf(unnamed.ResourceIds::class.java, unnamed.IdResources::class.java, unnamed.ViewIds2::class.java, unnamed.ContainerIds::class.java),
        "layout" to listOf(unnamed.LayoutIds::class.java, unnamed.LayoutIds2::class.java, unnamed.LayoutIds3::class.java),
        "drawable" to listOf(unnamed.DrawableResources::class.java),
        "color" to listOf(unnamed.ColorRes::class.java, unnamed.ColorIds::class.java),
        "dimen" to listOf(unnamed.DimensionResources::class.java, unnamed.SplashscreenDimenIds::class.java),
        "integer" to listOf(unnamed.DimenIds::class.java),
        "style" to listOf(unnamed.StyleIds::class.java, unnamed.StyleIds2::class.java, unnamed.ThemeIds::class.java),
    )

    @Test
    fun tableIdsResolveToTheResourcesOfTheirNames() {
        val res = ApplicationProvider.getApplicationContext<Context>().resources
        var checked = 0
        for ((type, classes) in tables) {
            // An unknown type name makes Class.forName throw, which fails the test.
            val r = Class.forName("mm.com.atom.store.R\$$type")
            for (table in classes) for (f in table.declaredFields) {
                // Non-static fields and fields that are not int, such as a Kotlin object's
                // INSTANCE, are not ids and are skipped.
                if (!Modifier.isStatic(f.modifiers) || f.type != Int::class.javaPrimitiveType) continue
                // A name that R does not define is skipped rather than failed.
                val defined = runCatching { r.getField(f.name).getInt(null) }.getOrNull() ?: continue
                val id = f.getInt(null)
                // The message names the table and field, so a mismatch points straight at the
                // table entry.
                assertEquals("${table.simpleName}.${f.name}", id, defined)
                // a resource with no default configuration (layout-land only, ...) is not found here
                val name = runCatching { res.getResourceTypeName(id) to res.getResourceEntryName(id) }.getOrNull() ?: continue
                // R replaces dots with underscores, so a style entry such as Theme.Main appears in
                // R as Theme_Main; the same replacement is applied before comparing.
                assertEquals("${table.simpleName}.${f.name}", type to f.name, name.first to name.second.replace('.', '_'))
                // Counts only fields that got through both comparisons.
                checked++
            }
        }
        // Requiring more than 100 keeps the test from passing when nearly every field was skipped.
        assertTrue("no table id is defined by the build", checked > 100)
    }
}
