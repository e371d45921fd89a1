// Stand-in for the Kotlin DSL's PrecompiledProjectScript.
package org.gradle.kotlin.dsl.precompile.v1

import org.gradle.api.Project

open class PrecompiledProjectScript(private val target: Project) {
    fun plugins(block: () -> Unit) = block()

    fun id(id: String) = target.pluginManager.apply(id)
}
