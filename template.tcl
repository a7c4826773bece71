# Template wireless script for Simulation.Main (args[0]). Main rewrites, for each run, the lines
# that set val(nn), val(rp), val(sc), val(stop), tracefd and namtrace, and the stopping line.
set val(chan)   Channel/WirelessChannel
set val(prop)   Propagation/TwoRayGround
set val(netif)  Phy/WirelessPhy
set val(mac)    Mac/802_11
set val(ifq)    Queue/DropTail/PriQueue
set val(ll)     LL
set val(ant)    Antenna/OmniAntenna
set val(ifqlen) 50
set val(x)      1000
set val(y)      1000
set val(nn)     10
set val(rp)     AODV
set val(sc)     "scene.tcl"
set val(stop)   100

set ns_ [new Simulator]
$ns_ use-newtrace
set tracefd [open out.tr w]
$ns_ trace-all $tracefd
set namtrace [open out.nam w]
$ns_ namtrace-all-wireless $namtrace $val(x) $val(y)

set topo [new Topography]
$topo load_flatgrid $val(x) $val(y)
set god_ [create-god $val(nn)]

$ns_ node-config -adhocRouting $val(rp) -llType $val(ll) -macType $val(mac) \
	-ifqType $val(ifq) -ifqLen $val(ifqlen) -antType $val(ant) \
	-propType $val(prop) -phyType $val(netif) -channel [new $val(chan)] \
	-topoInstance $topo -agentTrace ON -routerTrace ON -macTrace OFF -movementTrace OFF

for {set i 0} {$i < $val(nn)} {incr i} {
	set node_($i) [$ns_ node]
	$node_($i) random-motion 0
}

source $val(sc)

# CBR traffic from each node to the next one
for {set i 0} {$i < $val(nn)} {incr i} {
	set udp_($i) [new Agent/UDP]
	set null_($i) [new Agent/Null]
	$ns_ attach-agent $node_($i) $udp_($i)
	$ns_ attach-agent $node_([expr ($i + 1) % $val(nn)]) $null_($i)
	$ns_ connect $udp_($i) $null_($i)
	set cbr_($i) [new Application/Traffic/CBR]
	$cbr_($i) set packetSize_ 512
	$cbr_($i) set interval_ 1.0
	$cbr_($i) attach-agent $udp_($i)
	$ns_ at 1.0 "$cbr_($i) start"
}

proc stop {} {
	global ns_ tracefd namtrace
	$ns_ flush-trace
	close $tracefd
	close $namtrace
}
$ns_ at $val(stop) "stop"
$ns_ at [expr $val(stop) + 0.01] "puts \"end simulation\" ; $ns_ halt" ;# stopping simulation time
$ns_ run
