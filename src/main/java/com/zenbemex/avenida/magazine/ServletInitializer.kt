/*
 * Lets a servlet container that deploys the packaged application start it, by registering the main
 * application class as the configuration source.
 */
package com.zenbemex.avenida.magazine

import org.springframework.boot.builder.SpringApplicationBuilder
import org.springframework.boot.web.servlet.support.SpringBootServletInitializer

class ServletInitializer : SpringBootServletInitializer() {

    override fun configure(application: SpringApplicationBuilder): SpringApplicationBuilder {
        return application.sources(AvenidaMagazineApplication::class.java)
    }

}
