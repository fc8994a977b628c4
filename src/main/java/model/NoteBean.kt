package model

import java.util.Date

/** A note as the grid shows it; equal beans are the same row for DiffUtil. */
data class NoteBean(
    val id: Long,
    val pid: Long,
    val title: String?,
    val content: String?,
    val imagePath: String?,
    val date: Date
)
