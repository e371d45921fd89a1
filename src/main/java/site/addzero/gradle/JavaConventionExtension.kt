/*
 * Declares the lazily set JDK and JUnit version strings for the javaConvention extension.
 */
package site.addzero.gradle

import org.gradle.api.provider.Property

interface JavaConventionExtension {
    val jdkVersion: Property<String>
    val junitVersion: Property<String>
}
