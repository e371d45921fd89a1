/*
 * Loads the precompiled convention script class by name and constructs it, passing the target
 * project for both constructor parameters, so the script body runs during construction.
 */
package site.addzero.gradle.plugin

import java.lang.reflect.InvocationTargetException

import org.gradle.api.Plugin
import org.gradle.api.Project

class JlibConventionPlugin : Plugin<Project> {
    override fun apply(target: Project) {
        val scriptClass = Class.forName("site.addzero.gradle.plugin.Jlib_convention_gradle")
        val constructor = scriptClass.getDeclaredConstructor(
            Project::class.java,
            Project::class.java,
        )
        try {
            constructor.newInstance(target, target)
        } catch (exception: InvocationTargetException) {
            // Unwrapping rethrows the script's own failure instead of the reflective wrapper.
            throw exception.targetException
        }
    }
}
