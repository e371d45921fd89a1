// Stand-in for the Kotlin DSL's Project.dependencies { }.
package org.gradle.kotlin.dsl

import org.gradle.api.Project
import org.gradle.api.artifacts.dsl.DependencyHandler

fun Project.dependencies(block: DependencyHandler.() -> Unit) = dependencies.block()
