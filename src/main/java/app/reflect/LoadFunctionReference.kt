package app.reflect

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Function reference of arity two. The signature, name and owner describe it for reflection.
 */
object LoadFunctionReference : FunctionReference(2), Function2<fd.y_2, nc.y_2, Any?> {

    override fun getSignature(): String = "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;"

    override fun getName(): String = "loadFunction"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(fd.y_2::class.java)

    /**
     * Calls e on the first argument with the second.
     */
    override operator fun invoke(p0: fd.y_2, p1: nc.y_2): Any? = p0.e(p1)
}
