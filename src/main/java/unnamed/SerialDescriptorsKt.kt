/*
 * Factory functions that check for a non-blank serial name and then build serial descriptors,
 * taking element counts from the names a SerialDescriptorBuilder collected.
 */
package unnamed

fun primitiveSerialDescriptor(serialName: String, kind: PrimitiveKind): SerialDescriptor {
    require(!serialName.isBlank()) { "Blank serial names are prohibited" }
    return createPrimitiveDescriptor(serialName, kind)
}

/**
 * Runs builderAction on a fresh builder first, so the element count includes every element it
 * added; the type parameters are copied into a list.
 */
fun buildClassSerialDescriptor(
    serialName: String,
    vararg typeParameters: SerialDescriptor,
    builderAction: SerialDescriptorBuilder.() -> Unit
): SerialDescriptor {
    require(!serialName.isBlank()) { "Blank serial names are prohibited" }
    val sdBuilder = SerialDescriptorBuilder(serialName)
    sdBuilder.builderAction()
    return SerialDescriptorImpl(serialName, StructureKind.CLASS, sdBuilder.elementNames.size, typeParameters.toList(), sdBuilder)
}

fun buildSerialDescriptor(
    serialName: String,
    kind: SerialKind,
    vararg typeParameters: SerialDescriptor,
    builder: SerialDescriptorBuilder.() -> Unit = {}
): SerialDescriptor {
    require(!serialName.isBlank()) { "Blank serial names are prohibited" }
    // Class kind is rejected here because class descriptors must be built with
    // buildClassSerialDescriptor.
    require(kind != StructureKind.CLASS) { "For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead" }
    val sdBuilder = SerialDescriptorBuilder(serialName)
    sdBuilder.builder()
    return SerialDescriptorImpl(serialName, kind, sdBuilder.elementNames.size, typeParameters.toList(), sdBuilder)
}
