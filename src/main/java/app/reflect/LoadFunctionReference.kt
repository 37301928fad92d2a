/*
 * Wraps MemberDeserializer.loadFunction as a two-argument Kotlin function reference, so it can be
 * passed where a Function2 is expected. It still reports the name, JVM signature and owner class
 * that reflection reads from a FunctionReference.
 */
package app.reflect

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer

object LoadFunctionReference : FunctionReference(2), Function2<MemberDeserializer, ProtoBuf.Function, Any?> {

    override fun getSignature(): String = "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;"

    override val name: String get() = "loadFunction"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(MemberDeserializer::class.java)

    override operator fun invoke(p0: MemberDeserializer, p1: ProtoBuf.Function): Any? = p0.loadFunction(p1)
}
