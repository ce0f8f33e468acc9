/*
 * Turns controller outcomes into Spring ResponseEntity<Result> replies: each error or status
 * method pairs a ResultCodeDef code with a fixed message, sometimes with a detail appended, while
 * the handleResult overloads wrap an entity in its matching Response class. All entity and boolean
 * overloads funnel into handleResult(Response), the only method that builds a Result from content.
 * Every reply, success or failure, is sent with HTTP 200, so callers must read the code inside
 * Result to tell outcomes apart. printHeaders stands apart and only writes to the log.
 */
package com.zenbemex.avenida.magazine.helpers

import com.zenbemex.avenida.magazine.models.api.Response
import com.zenbemex.avenida.magazine.models.api.Result
import com.zenbemex.avenida.magazine.models.entity.Blog
import com.zenbemex.avenida.magazine.models.entity.Categoria
import com.zenbemex.avenida.magazine.models.entity.CitaVacunacion
import com.zenbemex.avenida.magazine.models.entity.Edicion
import com.zenbemex.avenida.magazine.models.entity.Equipo
import com.zenbemex.avenida.magazine.models.entity.Estado
import com.zenbemex.avenida.magazine.models.entity.Familia
import com.zenbemex.avenida.magazine.models.entity.HorarioVacunacion
import com.zenbemex.avenida.magazine.models.entity.Newsletter
import com.zenbemex.avenida.magazine.models.entity.PacienteVacunacion
import com.zenbemex.avenida.magazine.models.entity.Puesto
import com.zenbemex.avenida.magazine.models.entity.RedSocial
import com.zenbemex.avenida.magazine.models.entity.Rol
import com.zenbemex.avenida.magazine.models.entity.Suscriptor
import com.zenbemex.avenida.magazine.models.entity.Usuario
import com.zenbemex.avenida.magazine.models.join.RelEquipoRedSocial
import com.zenbemex.avenida.magazine.models.response.custom.BoolResponse
import com.zenbemex.avenida.magazine.models.response.custom.RelERSResponse
import com.zenbemex.avenida.magazine.models.response.entity.BlogResponse
import com.zenbemex.avenida.magazine.models.response.entity.CategoriaResponse
import com.zenbemex.avenida.magazine.models.response.entity.CitaVacunacionResponse
import com.zenbemex.avenida.magazine.models.response.entity.EdicionResponse
import com.zenbemex.avenida.magazine.models.response.entity.EquipoResponse
import com.zenbemex.avenida.magazine.models.response.entity.EstadoResponse
import com.zenbemex.avenida.magazine.models.response.entity.FamiliaResponse
import com.zenbemex.avenida.magazine.models.response.entity.HorarioVacunacionResponse
import com.zenbemex.avenida.magazine.models.response.entity.NewsletterResponse
import com.zenbemex.avenida.magazine.models.response.entity.PacienteVacunacionResponse
import com.zenbemex.avenida.magazine.models.response.entity.PuestoResponse
import com.zenbemex.avenida.magazine.models.response.entity.RedSocialResponse
import com.zenbemex.avenida.magazine.models.response.entity.RelEquipoRedSocialResponse
import com.zenbemex.avenida.magazine.models.response.entity.RolResponse
import com.zenbemex.avenida.magazine.models.response.entity.SuscriptorResponse
import com.zenbemex.avenida.magazine.models.response.entity.UsuarioResponse
import com.zenbemex.avenida.magazine.utils.Definitions.ResultCodeDef
import com.zenbemex.avenida.magazine.utils.LogUtils
import org.springframework.http.HttpStatus
import org.springframework.http.ResponseEntity
import org.springframework.web.bind.annotation.RequestHeader

class HandleHelper {
    companion object {

        /**
         * Entries are lowercase because each key is lowercased before lookup, so matching ignores
         * case and both Authorization and COOKIE are hidden; a name added here with any capital
         * letter never matches.
         */
        private val hiddenHeaders = setOf("authorization", "proxy-authorization", "cookie")

        /**
         * Writes one log line per header, in the map's iteration order, with each value as
         * received, except credentials and cookies, which are hidden.
         */
        fun printHeaders(@RequestHeader headers: Map<String, String>) {
            for ((key, value) in headers) {
                val hidden = key.lowercase() in hiddenHeaders
                LogUtils.print("Header $key: ${if (hidden) "[hidden]" else value}")
            }
        }

        /**
         * Builds the Result from a code and message only, with no Response payload; handleResult
         * is the path when data must be returned.
         */
        fun handleSuccess(): ResponseEntity<Result> {
            return ResponseEntity(Result(ResultCodeDef.SUCCESS_CODE, "success"), HttpStatus.OK)
        }

        /**
         * Same code as handleError(reason), but the message carries no detail.
         */
        fun handleError(): ResponseEntity<Result> {
            return ResponseEntity(Result(ResultCodeDef.ERROR_CODE, "error"), HttpStatus.OK)
        }

        /**
         * The reason is appended after a double colon, e.g. reason "name" gives the message
         * "error::name".
         */
        fun handleError(reason: String): ResponseEntity<Result> {
            return ResponseEntity(Result(ResultCodeDef.ERROR_CODE, "error::$reason"), HttpStatus.OK)
        }

        /**
         * The exception's toString goes into the message sent to the client, so it holds the class
         * name plus the exception message when one is set, e.g. "error_connection_database:
         * java.sql.SQLException: timeout".
         */
        fun handleErrorConnection(ex: Exception): ResponseEntity<Result> {
            return ResponseEntity(Result(ResultCodeDef.ERROR_CODE_CONNECTION_DATABASE, "error_connection_database: $ex"), HttpStatus.OK)
        }

        /**
         * The message names no header, unlike handleErrorParams, which appends the parameter name.
         */
        fun handleErrorHeaders(): ResponseEntity<Result> {
            return ResponseEntity(Result(ResultCodeDef.ERROR_CODE_MISSING_HEADERS, "error_missing_headers"), HttpStatus.OK)
        }

        fun handleErrorParams(param: String): ResponseEntity<Result> {
            return ResponseEntity(Result(ResultCodeDef.ERROR_CODE_MISSING_PARAMS, "error_missing_params: $param"), HttpStatus.OK)
        }

        fun handleErrorUnknown(): ResponseEntity<Result> {
            return ResponseEntity(Result(ResultCodeDef.ERROR_CODE_UNKNOWN, "error_unknown"), HttpStatus.OK)
        }

        /**
         * Password and authentication failures get their own codes instead of the generic
         * ERROR_CODE, so clients can react to each one separately.
         */
        fun handleErrorPassword(): ResponseEntity<Result> {
            return ResponseEntity(Result(ResultCodeDef.ERROR_CODE_PASSWORD, "error_password"), HttpStatus.OK)
        }

        fun handleNotAuthenticated(): ResponseEntity<Result> {
            return ResponseEntity(Result(ResultCodeDef.ERROR_CODE_NOT_AUTHENTICATED, "error_not_authenticated"), HttpStatus.OK)
        }

        fun handleExists(): ResponseEntity<Result> {
            return ResponseEntity(Result(ResultCodeDef.ERROR_CODE_EXISTS, "error_exists"), HttpStatus.OK)
        }

        fun handleNotExists(): ResponseEntity<Result> {
            return ResponseEntity(Result(ResultCodeDef.ERROR_CODE_NOT_EXISTS, "error_not_exists"), HttpStatus.OK)
        }

        /**
         * Appends the column after a colon, e.g. "email" gives "error_not_exists: email".
         */
        fun handleNotExists(column: String): ResponseEntity<Result> {
            return ResponseEntity(Result(ResultCodeDef.ERROR_CODE_NOT_EXISTS, "error_not_exists: $column"), HttpStatus.OK)
        }

        /**
         * ERROR_CODE_ENABLED and ERROR_CODE_DISABLED are separate codes, so the two states stay
         * distinguishable to clients.
         */
        fun handleErrorEnabled(): ResponseEntity<Result> {
            return ResponseEntity(Result(ResultCodeDef.ERROR_CODE_ENABLED, "error_enabled"), HttpStatus.OK)
        }

        fun handleErrorDisabled(): ResponseEntity<Result> {
            return ResponseEntity(Result(ResultCodeDef.ERROR_CODE_DISABLED, "error_disabled"), HttpStatus.OK)
        }

        /**
         * Wraps the flag in BoolResponse and sends it as content through handleResult(Response),
         * so false comes back as data with HTTP 200, not as an error code.
         */
        fun handleBoolResult(exists: Boolean): ResponseEntity<Result> {
            return handleResult(BoolResponse(exists))
        }

        /**
         * Same code and message format as handleNotExists(column); only the method name differs.
         */
        fun handleListNotExists(column: String): ResponseEntity<Result> {
            return ResponseEntity(Result(ResultCodeDef.ERROR_CODE_NOT_EXISTS, "error_not_exists: $column"), HttpStatus.OK)
        }

        /**
         * Each single-model overload below wraps the model in its matching Response class and
         * delegates to handleResult(Response); a new entity type needs its own Response class and
         * overload here, since the overload is chosen by the argument's static type.
         */
        fun handleResult(model: Blog): ResponseEntity<Result> {
            return handleResult(BlogResponse(model))
        }
        fun handleResult(model: Categoria): ResponseEntity<Result> {
            return handleResult(CategoriaResponse(model))
        }
        fun handleResult(model: CitaVacunacion): ResponseEntity<Result> {
            return handleResult(CitaVacunacionResponse(model))
        }
        fun handleResult(model: Edicion): ResponseEntity<Result> {
            return handleResult(EdicionResponse(model))
        }
        fun handleResult(model: Equipo): ResponseEntity<Result> {
            return handleResult(EquipoResponse(model))
        }
        fun handleResult(model: Estado): ResponseEntity<Result> {
            return handleResult(EstadoResponse(model))
        }
        fun handleResult(model: Familia): ResponseEntity<Result> {
            return handleResult(FamiliaResponse(model))
        }
        fun handleResult(model: HorarioVacunacion): ResponseEntity<Result> {
            return handleResult(HorarioVacunacionResponse(model))
        }
        fun handleResult(model: Newsletter): ResponseEntity<Result> {
            return handleResult(NewsletterResponse(model))
        }
        fun handleResult(model: PacienteVacunacion): ResponseEntity<Result> {
            return handleResult(PacienteVacunacionResponse(model))
        }
        fun handleResult(model: Puesto): ResponseEntity<Result> {
            return handleResult(PuestoResponse(model))
        }
        fun handleResult(model: RedSocial): ResponseEntity<Result> {
            return handleResult(RedSocialResponse(model))
        }
        fun handleResult(model: RelEquipoRedSocial): ResponseEntity<Result> {
            return handleResult(RelEquipoRedSocialResponse(model))
        }
        fun handleResult(model: Rol): ResponseEntity<Result> {
            return handleResult(RolResponse(model))
        }
        fun handleResult(model: Suscriptor): ResponseEntity<Result> {
            return handleResult(SuscriptorResponse(model))
        }
        fun handleResult(model: Usuario): ResponseEntity<Result> {
            return handleResult(UsuarioResponse(model))
        }
        /**
         * Sends an Equipo together with its RelEquipoRedSocial rows as one RelERSResponse, so both
         * travel in a single content field.
         */
        fun handleResult(model: Equipo, list: List<RelEquipoRedSocial>): ResponseEntity<Result> {
            return handleResult(RelERSResponse(model, list))
        }
        /**
         * Uses the one-argument Result(content) constructor, distinct from the code-and-message
         * form used by the error methods above.
         */
        fun handleResult(content: Response): ResponseEntity<Result> {
            return ResponseEntity(Result(content), HttpStatus.OK)
        }

    }
}
