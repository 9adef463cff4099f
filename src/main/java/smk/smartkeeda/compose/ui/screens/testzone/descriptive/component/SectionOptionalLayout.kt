/*
 * Shows a scrollable screen where the user picks one optional section from a list and confirms the
 * pick with a Proceed button. SectionOptionalLayout keeps the chosen section in remembered state,
 * seeded with the first list entry, and renders a header followed by one ModernSectionItem per
 * entry. Tapping an item writes that entry's section into the state, and the button passes the
 * current value to onSectionSelected. ModernSectionItem holds no state of its own: it draws its
 * border and radio mark from isSelected and forwards taps upward.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import smk.smartkeeda.compose.ui.component.FilledButton
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.DescriptiveQuesSection
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.DescriptiveSection
import smk.smartkeeda.compose.ui.theme.SmartKeedaTheme
import smk.smartkeeda.ui.component.ParseHtml
import smk.smartkeeda.ui.debug.ThemePreviews
import smk.smartkeeda.ui.theme.buttonHeight
import smk.smartkeeda.ui.theme.colorButton
import smk.smartkeeda.ui.theme.colorButtonDisabled
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.dividerColor
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.secondaryTextColor

/**
 * Lays out the selection screen as a Box with the list underneath and the button overlaid.
 * sectionsData must not be empty, because first() below throws NoSuchElementException on an empty
 * list. The caller's modifier is applied to the header column inside the list, not to the outer
 * Box.
 */
@Composable
fun SectionOptionalLayout(
    modifier: Modifier = Modifier,
    sectionsData: List<DescriptiveQuesSection>,
    onSectionSelected: (DescriptiveSection) -> Unit
) {

    // remember has no keys, so the initial value is computed only on first composition. If
    // sectionsData later changes, the state keeps whatever section it already held.
    val selectedSection = remember {
        mutableStateOf(sectionsData.first().section)
    }

    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier.padding(horizontal = halfGeneralPadding)
    ) {
        // The bottom content padding equals the button height plus a general padding, so the last
        // card can scroll clear of the button drawn over the list's bottom edge.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(bottom = buttonHeight + generalPadding),
            verticalArrangement = Arrangement.spacedBy(
                halfGeneralPadding,
                Alignment.CenterVertically
            )
        ) {
            item {
                Column(
                    modifier = modifier
                        .fillMaxSize()
                        .padding(top = halfGeneralPadding),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = "Choose Your Optional Section",
                        modifier = Modifier.padding(top = halfGeneralPadding, bottom = halfGeneralPadding),
                        color = MaterialTheme.colors.primaryTextColor,
                        style = MaterialTheme.typography.h2
                    )

                    Text(
                        text = "This test includes one optional section. Please select the section you wish to complete.",
                        color = MaterialTheme.colors.secondaryTextColor,
                        modifier = Modifier.padding(bottom = halfGeneralPadding),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.h6
                    )

                    Surface(
                        shape = MaterialTheme.shapes.medium,
                        color = colorThemeRed.copy(alpha = 0.06f),
                        border = BorderStroke(1.dp, colorThemeRed),
                        modifier = Modifier.padding(bottom = halfGeneralPadding + quarterGeneralPadding)
                    ) {
                        Text(
                            text = "Only the selected section will be uploaded for evaluation. All other unattempted sections will be excluded from assessment.",
                            modifier = Modifier.padding(horizontal = halfGeneralPadding, vertical = quarterGeneralPadding),
                            style = MaterialTheme.typography.h5,
                            color = colorThemeRed,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }

            // Items are built by index. An item counts as selected when its section equals the
            // stored one, so two entries with equal sections would both show as selected.
            items(sectionsData.size) { index ->
                val section = sectionsData[index]
                val isSelected = selectedSection.value == section.section

                // Keyed on section, this reuses the same lambda instance across recompositions of
                // the item while its entry is unchanged, so ModernSectionItem receives a stable
                // callback.
                val onSectionSelectionChanged = remember(section) {
                    {
                        selectedSection.value = section.section
                    }
                }

                ModernSectionItem(
                    section = section,
                    onSelectionChanged = onSectionSelectionChanged,
                    isSelected = isSelected
                )
            }
        }

        // The button is declared after the LazyColumn inside the Box, so it is drawn on top and
        // pinned to the bottom centre while the list scrolls beneath it.
        FilledButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = halfGeneralPadding)
                .align(Alignment.BottomCenter)
                .padding(bottom = halfGeneralPadding),
            text = "Proceed",
            contentPadding = PaddingValues(horizontal = generalPadding)
        ) {
            // The state is read at click time, so this passes the most recently tapped section, or
            // the first entry if nothing was tapped.
            onSectionSelected(selectedSection.value)
        }

    }
}

/**
 * Renders one section as a bordered card with a radio mark, the section name, a divider and the
 * first question's HTML. Selection is decided entirely by the caller through isSelected.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ModernSectionItem(
    section: DescriptiveQuesSection,
    isSelected: Boolean,
    onSelectionChanged: () -> Unit
) {
    val sectionItemShape = MaterialTheme.shapes.medium
    // A selected card gets a red border at 0.8 alpha, and every other card uses the theme's
    // divider colour, so the border marks the choice alongside the radio.
    val sectionItemBorderColor = if (isSelected) colorThemeRed.copy(alpha = 0.8f)
    else MaterialTheme.colors.dividerColor

    // The clickable Surface makes the whole card a single tap target that calls
    // onSelectionChanged.
    Surface(
        onClick = onSelectionChanged,
        shape = sectionItemShape,
        border = BorderStroke(1.dp, sectionItemBorderColor)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            Row(
                modifier = Modifier.fillMaxWidth()
                    .padding(
                        horizontal = halfGeneralPadding,
                        vertical = quarterGeneralPadding,
                    ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding)
            ) {
                // onClick is null, so the radio only reflects state and does not take taps itself;
                // presses anywhere on the card go to the Surface.
                RadioButton(
                    selected = isSelected,
                    colors = RadioButtonDefaults.colors(
                        selectedColor = MaterialTheme.colors.colorButton,
                        unselectedColor = MaterialTheme.colors.colorButtonDisabled,
                    ),
                    onClick = null,
                    modifier = Modifier.size(24.dp)
                )

                Text(
                    text = section.section.name,
                    modifier = Modifier,
                    color = MaterialTheme.colors.primaryTextColor,
                    style = MaterialTheme.typography.h4
                )
            }

            Divider(
                modifier = Modifier.padding(horizontal = halfGeneralPadding),
                color = MaterialTheme.colors.dividerColor
            )

            // Only the first question of the section is rendered, and first() throws if the
            // section's ques list is empty.
            ParseHtml(
                data = section.ques.first().ques,
                modifier = Modifier.padding(halfGeneralPadding)
            )
        }
    }
}

/**
 * Theme preview entry point; the theme block is empty, so the preview draws no content from this
 * file.
 */
@ThemePreviews
@Composable
fun OptionalSectionLayout() {

    SmartKeedaTheme {

    }

}
