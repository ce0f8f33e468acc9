/*
 * Declares the Spring Boot application class and starts it from main, passing on the command-line
 * arguments.
 */
package com.zenbemex.avenida.magazine

import org.springframework.boot.autoconfigure.SpringBootApplication
import org.springframework.boot.runApplication

@SpringBootApplication
class AvenidaMagazineApplication

fun main(args: Array<String>) {
    runApplication<AvenidaMagazineApplication>(*args)
}
