/*
 * Holds the entity plus two views that are built fresh on each read, and the reply wrapper whose
 * subjectBeansFromBox ignores list and reads every question in the box.
 */
package com.velnedor.bean.story

import com.velnedor.bean.ObjectBox
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/** One question: the idiom (answer) with the character at emptyIndex left blank (empty), and four options. */
@Entity
data class SubjectModel(
    @Id(assignable = true) var id: Long = 0,
    var answer: String = "",
    var empty: String = "",
    var emptyIndex: Int = 0,
    var opt1: String = "",
    var opt2: String = "",
    var opt3: String = "",
    var opt4: String = "",
) {
    /**
     * One cell per character, with the emptyIndex cell blank: 亡羊补牢 with emptyIndex 3 gives 亡, 羊, 补
     * and an empty cell.
     */
    val answerList: List<AnswerItem>
        get() = answer.mapIndexed { i, c -> AnswerItem(if (i == emptyIndex) "" else c.toString()) }

    val optList: List<AnswerItem>
        get() = listOf(opt1, opt2, opt3, opt4).map { AnswerItem(it) }
}

class SubjectDataModel(val code: Int?, val list: List<SubjectModel>?) {
    val subjectBeansFromBox: List<SubjectModel>
        get() = ObjectBox.boxStore.boxFor(SubjectModel::class.java).all
}
