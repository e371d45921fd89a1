/*
 * Checks the jlib-convention plugin by building an in-memory project, setting the javaConvention
 * versions and forcing evaluation. Successful runs assert the java-library plugin, sourcesJar,
 * compile settings, JUnit Platform and JUnit dependencies; a null JDK version must fail.
 */
package site.addzero.gradle.plugin

import org.gradle.api.internal.project.ProjectInternal
import org.gradle.api.tasks.compile.JavaCompile
import org.gradle.api.tasks.testing.junitplatform.JUnitPlatformOptions
import org.gradle.testfixtures.ProjectBuilder
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import site.addzero.gradle.JavaConventionExtension

class JlibConventionPluginTest {
    /**
     * evaluate() forces project evaluation so settings applied during it exist before the
     * assertions run.
     */
    private fun evaluated(jdk: String?, junit: String) = (ProjectBuilder.builder().build() as ProjectInternal).run {
        pluginManager.apply("site.addzero.gradle.plugin.jlib-convention")
        extensions.configure<JavaConventionExtension>("javaConvention") { jdkVersion.set(jdk); junitVersion.set(junit) }
        evaluate()
    }

    /**
     * Each pair runs the same checks, so both a legacy "1.8" and a plain "11" JDK string are
     * covered.
     */
    @Test
    fun configuresJavaLibrary() = listOf("1.8" to "5.10.2", "11" to "5.9.3").forEach { (jdk, junit) ->
        with(evaluated(jdk, junit)) {
            assertTrue(plugins.hasPlugin("java-library"))
            // getByName throws when absent, so this asserts sourcesJar exists.
            tasks.getByName("sourcesJar")
            tasks.withType(JavaCompile::class.java).forEach {
                assertEquals(listOf(jdk, jdk, "UTF-8"), listOf(it.sourceCompatibility, it.targetCompatibility, it.options.encoding))
            }
            assertTrue((tasks.getByName("test") as org.gradle.api.tasks.testing.Test).options is JUnitPlatformOptions)
            // single() requires exactly one dependency per configuration; for "5.9.3" it expects
            // junit-jupiter-api:5.9.3 and junit-jupiter-engine:5.9.3.
            assertEquals(listOf("api", "engine").map { "junit-jupiter-$it:$junit" },
                listOf("testImplementation", "testRuntimeOnly").map { configurations.getByName(it).dependencies.single().run { "$name:$version" } })
        }
    }

    @Test
    fun unsetJdkVersionFails() {
        // The "has no value" text is looked for in the cause, not the outer exception.
        assertTrue("has no value" in assertThrows(Exception::class.java) { evaluated(null, "5.10.2") }.cause.toString())
    }
}
