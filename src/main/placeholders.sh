#!/bin/bash
# Makes the placeholder art that the code sets by R.drawable, and the close and swap buttons
# (64 x 32 dp), as small PNG files in res/drawable-xxhdpi/ (3 px a dp): one solid shape each, a
# word on a button that has none; backgrounds that stretch are nine-patches. Run once by hand; the files made are
# committed. Needs ImageMagick and the DejaVu fonts from Debian's packages.
set -euo pipefail
cd "$(dirname "$0")/res/drawable-xxhdpi"
IM=/usr/bin/convert
FONT=/usr/share/fonts/truetype/dejavu/DejaVuSans-Bold.ttf

# circle NAME SIZE FILL [WORD COLOUR POINTS]
circle() {
  local s=$2 args=()
  if [ $# -gt 3 ]; then args=(-font "$FONT" -fill "$5" -pointsize "$6" -gravity center -annotate +0+0 "$4"); fi
  $IM -size "${s}x${s}" xc:none -fill "$3" -draw "circle $((s/2)),$((s/2)) $((s/2)),1" "${args[@]}" "$1.png"
}

# pill NAME FILL WORD COLOUR: a 64 x 32 dp button with a word
pill() {
  $IM -size 192x96 xc:none -fill "$2" -draw "roundrectangle 0,0 191,95 48,48" \
    -font "$FONT" -fill "$4" -pointsize 40 -gravity center -annotate +0+0 "$3" "$1.png"
}

# patch NAME FILL [BORDER WIDTH]: a rounded rectangle (8 dp corners) as a nine-patch that stretches
# its middle and keeps the view's own padding
patch() {
  local stroke=(-stroke none) inset=0 far=71
  if [ $# -gt 2 ]; then
    stroke=(-stroke "$3" -strokewidth "$4")
    inset=$(awk "BEGIN { print $4 / 2 }"); far=$(awk "BEGIN { print 71 - $4 / 2 }")
  fi
  $IM -size 72x72 xc:none -fill "$2" "${stroke[@]}" -draw "roundrectangle $inset,$inset $far,$far 24,24" \
    -bordercolor none -border 1 +antialias -stroke none -fill black \
    -draw "line 25,0 48,0" -draw "line 0,25 0,48" -draw "line 1,73 72,73" -draw "line 73,1 73,72" "$1.9.png"
}

circle plus 96 '#1565C0' '+' white 72
circle plusunsel 96 '#ECEFF1' '+' '#546E7A' 72
circle minus 96 '#EF6C00' '−' '#212121' 72
circle minusunsel 96 '#ECEFF1' '−' '#546E7A' 72
circle checked_icon 72 '#2E7D32'
circle unchecked_icon 72 '#CFD8DC'
circle day_selected 72 '#1565C0'
pill ic_close '#616161' Close white
pill ic_swap '#FF8F00' Swap '#212121'
patch selbg '#64B5F6'
patch unselbg '#E3E8EF' '#B0BEC5' 3
patch cabinsel '#E3F2FD' '#1565C0' 6
patch cabinunsel '#FFFFFF' '#B0BEC5' 3
patch btnbg2 '#1565C0'
patch btnbg3 '#546E7A'
