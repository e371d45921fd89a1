/*
 * Applies a Java library convention at construction time: it adds the java-library plugin,
 * registers the javaConvention extension, then configures a sources jar, UTF-8 encoding and the
 * JUnit Platform, while the JDK level and the JUnit dependencies wait until after evaluation.
 */
package site.addzero.gradle.plugin

import kotlin.script.experimental.jvm.runCompiledScript

import org.gradle.api.Project
import org.gradle.kotlin.dsl.dependencies
import org.gradle.kotlin.dsl.precompile.v1.PrecompiledProjectScript

import site.addzero.gradle.JavaConventionExtension
import site.addzero.gradle.tool.configJunitPlatform
import site.addzero.gradle.tool.configUtf8
import site.addzero.gradle.tool.configureJ8
import site.addzero.gradle.tool.configureWithSourcesJar

/**
 * convention配置
 */
class Jlib_convention_gradle(target: Project, project: Project) : PrecompiledProjectScript(target) {
    companion object {
        @JvmStatic
        fun main(args: Array<String>) = runCompiledScript(Jlib_convention_gradle::class.java, *args)
    }

    val javaConvention: JavaConventionExtension


    init {
        plugins {
            id("org.gradle.java-library")
        }

        /**
         * Extension 注册
         */
        javaConvention = project.extensions.create("javaConvention", JavaConventionExtension::class.java)

        configureWithSourcesJar(project)

        configUtf8(project)
        // The JDK version is read after evaluation so that a value set on javaConvention in the
        // build script is seen, and get() fails if no value exists by then.
        project.afterEvaluate {
            configureJ8(this@afterEvaluate, javaConvention.jdkVersion.get())
        }
        configJunitPlatform(project)
        // Both JUnit artifacts take the same junitVersion, read only after evaluation.
        project.afterEvaluate {
            dependencies {
                add("testImplementation", "org.junit.jupiter:junit-jupiter-api:${javaConvention.junitVersion.get()}")
                add("testRuntimeOnly", "org.junit.jupiter:junit-jupiter-engine:${javaConvention.junitVersion.get()}")
            }
        }
    }
}
