/*
 * Enum of two constants, ExactPath then FileName, in declaration order.
 */
package com.calnovik.esde

enum class EsDeMatchKind {
    ExactPath,
    FileName,
}
