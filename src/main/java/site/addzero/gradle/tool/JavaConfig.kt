/*
 * Top-level helpers that each apply one Java convention to a project: a sources jar, UTF-8
 * compilation, matching source and target compatibility, and JUnit Platform test runs.
 */
package site.addzero.gradle.tool

import org.gradle.api.JavaVersion
import org.gradle.api.Project
import org.gradle.api.plugins.JavaPluginExtension
import org.gradle.api.tasks.compile.JavaCompile
import org.gradle.api.tasks.testing.Test

/**
 * getByType throws when the Java plugin's extension is absent, so a Java plugin must be applied
 * first.
 */
fun configureWithSourcesJar(project: Project) = project.extensions.getByType(JavaPluginExtension::class.java).withSourcesJar()

/**
 * withType with an action also covers JavaCompile tasks added later.
 */
fun configUtf8(project: Project) = project.tasks.withType(JavaCompile::class.java) { options.encoding = "UTF-8" }

fun configureJ8(project: Project, jdkVersion: String) = project.extensions.configure(JavaPluginExtension::class.java) {
    sourceCompatibility = JavaVersion.toVersion(jdkVersion)
    // Target copies source, so "1.8" sets both to Java 8.
    targetCompatibility = sourceCompatibility
}

fun configJunitPlatform(project: Project) = project.tasks.withType(Test::class.java) { useJUnitPlatform() }
