package com.sytadex.utils.receipt

/**
 * The receipt builder under this package's name: the drawing library's builder, unchanged.
 */
class ReceiptBuilder(width: Int) : com.github.jaldemex.drawreceiptlib.ReceiptBuilder(width)
